/*
 * Mutable holder for one graphics profile: the position of the game edition plus ten spinner
 * positions. Gfx either maps each position through a value table or writes it unchanged. The
 * constructor sets only position and version, so every spinner field starts at 0, the first
 * spinner item, until its setter is called.
 */
package com.quameza.cleaner.fire.game.models;

/**
 * The graphics settings chosen in GfxFragment, as spinner positions, and the position of the
 * game's edition that Gfx saves them for.
 */
public class Profile {
    /**
     * Index into Gfx.PACKAGES, so it must be 0 to 3. Any other value makes Gfx.save throw
     * ArrayIndexOutOfBoundsException before anything is written.
     */
    private int position;
    private String version;
    /**
     * Index into Gfx.SCALE: 0, 1 and 2 become 0.75, 1.0 and 1.5. Any other value makes save throw.
     */
    private int spinnerGraphics;
    /**
     * Index into Gfx.FPS, so for example 2 is written as t.MaxFPS=60.
     */
    private int spinnerFps;
    /**
     * This field and the other unmapped spinners are written as the bare number, and neither this
     * class nor Gfx checks their range.
     */
    private int spinnerShadows;
    private int spinnerPresets;
    private int spinnerStyles;
    /**
     * Index into Gfx.MSAA: 0, 1 and 2 give 1, 2 and 4 samples.
     */
    private int spinnerMSAA;
    private int spinnerBl;
    private int spinnerRe;
    private int spinnerGPU;
    private int spinnerControls;

    public Profile(int position, String version) {
        this.position = position;
        this.version = version;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getSpinnerGraphics() {
        return spinnerGraphics;
    }

    public void setSpinnerGraphics(int spinnerGraphics) {
        this.spinnerGraphics = spinnerGraphics;
    }

    public int getSpinnerFps() {
        return spinnerFps;
    }

    public void setSpinnerFps(int spinnerFps) {
        this.spinnerFps = spinnerFps;
    }

    public int getSpinnerShadows() {
        return spinnerShadows;
    }

    public void setSpinnerShadows(int spinnerShadows) {
        this.spinnerShadows = spinnerShadows;
    }

    public int getSpinnerPresets() {
        return spinnerPresets;
    }

    public void setSpinnerPresets(int spinnerPresets) {
        this.spinnerPresets = spinnerPresets;
    }

    public int getSpinnerStyles() {
        return spinnerStyles;
    }

    public void setSpinnerStyles(int spinnerStyles) {
        this.spinnerStyles = spinnerStyles;
    }

    public int getSpinnerMSAA() {
        return spinnerMSAA;
    }

    public void setSpinnerMSAA(int spinnerMSAA) {
        this.spinnerMSAA = spinnerMSAA;
    }

    public int getSpinnerBl() {
        return spinnerBl;
    }

    public void setSpinnerBl(int spinnerBl) {
        this.spinnerBl = spinnerBl;
    }

    public int getSpinnerRe() {
        return spinnerRe;
    }

    public void setSpinnerRe(int spinnerRe) {
        this.spinnerRe = spinnerRe;
    }

    public int getSpinnerGPU() {
        return spinnerGPU;
    }

    public void setSpinnerGPU(int spinnerGPU) {
        this.spinnerGPU = spinnerGPU;
    }

    public int getSpinnerControls() {
        return spinnerControls;
    }

    public void setSpinnerControls(int spinnerControls) {
        this.spinnerControls = spinnerControls;
    }
}
