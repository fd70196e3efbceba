package com.braradex.core.ui.widget.channelplayer.player

/**
 * How the channels are laid out: COLLAPSE side by side in a row, EXPAND one above the other, PIP
 * the chosen channel large with the others small beside it, NONE the chosen channel alone.
 */
enum class LayoutStyle {
    NONE,
    PIP,
    EXPAND,
    COLLAPSE
}
