/*
 * Groups a PulseConfigValue, a PulseConfigOption, a PulseDisplayConfig and a PulseConfigSetting,
 * all set by the constructor; getters expose all of them except flags.
 */
package com.miretix.pulseconfig;

public class PulseSettings {
    private PulseDisplayConfig renderer;
    private PulseConfigValue baseConfig;
    private PulseConfigSetting flags;
    private PulseConfigOption extraConfig;

    /**
     * The argument order (base, extra, renderer, flags) differs from the field declaration order,
     * so positional calls must follow this signature.
     */
    public PulseSettings(PulseConfigValue baseConfig, PulseConfigOption extraConfig, PulseDisplayConfig renderer, PulseConfigSetting flags) {
        this.baseConfig = baseConfig;
        this.extraConfig = extraConfig;
        this.renderer = renderer;
        this.flags = flags;
    }

    public PulseConfigValue getBaseConfig() {
        return baseConfig;
    }

    public PulseConfigOption getExtraConfig() {
        return extraConfig;
    }

    public PulseDisplayConfig getRenderer() {
        return renderer;
    }
}
