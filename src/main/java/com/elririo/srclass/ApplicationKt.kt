/*
 * Top-level value, computed once on first access, holding the id passed to OneSignal.
 */
@file:JvmName("ApplicationKt")

package com.elririo.srclass

import com.elririo.srclass.constants.ApiConstants3

val ONESIGNAL_APP_ID = ApiConstants3().ONESIGNAL_APP_ID
