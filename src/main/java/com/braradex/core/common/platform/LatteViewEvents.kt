package com.braradex.core.common.platform

/**
 * A one-off event a view model sends to its view.
 */
interface LatteViewEvents
