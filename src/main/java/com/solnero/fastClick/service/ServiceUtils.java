package com.solnero.fastClick.service;

/**
 * Declares no members, so nothing can be called on it.
 */
public final class ServiceUtils {
}
