// Stand-in for OneSignal 5.x's com.onesignal.debug.LogLevel: how much the OneSignal stand-in logs.
package com.onesignal.debug

enum class LogLevel { NONE, VERBOSE }
