// Stand-in for the Appwrite Android SDK's ID helper: makes unique ids on the device.
package io.appwrite

import kotlin.random.Random

object ID {
    fun unique(): String = java.lang.Long.toHexString(System.currentTimeMillis()) + "%07x".format(Random.nextInt(0x10000000))
}
