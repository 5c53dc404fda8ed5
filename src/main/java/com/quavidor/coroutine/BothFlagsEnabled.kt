/*
 * A callable object that returns true only when FlagHolder's firstFlag and secondFlag values are
 * both true.
 */
package com.quavidor.coroutine

import com.quavidor.module.base.config.FlagHolder

object BothFlagsEnabled: () -> Boolean {
    override fun invoke(): Boolean {
        return FlagHolder.firstFlag.value && FlagHolder.secondFlag.value
    }
}
