package com.braradex.core.ui.widget.videoplayer.render

/** What a player shows: live video, cloud recordings or the card's recordings. */
enum class MediaRenderType {
    LIVE,
    CLOUD,
    CARD
}
