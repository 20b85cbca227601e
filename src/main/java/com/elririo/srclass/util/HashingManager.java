package com.elririo.srclass.util;

/**
 * Turns a hidden video id back into the plain id. The hiding scheme is not part of this code, so
 * the id is handed on as given (the backend's data holds plain ids).
 */
public final class HashingManager {
    private HashingManager() {
    }

    public static String getUnHashed(String id) {
        return id;
    }
}
