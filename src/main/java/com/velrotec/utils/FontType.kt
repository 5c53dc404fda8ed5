package com.velrotec.utils

/**
 * ITALIC is drawn at weight 200 with italic on by applySdkFont.
 */
enum class FontType {
    REGULAR,   // Normal weight
    MEDIUM,    // 500 weight
    BOLD,      // Bold style
    LIGHT,     // 300 weight
    ITALIC     // Italic style
}
