package com.sg.synefen.core.transitions;

/**
 * A screen change effect for GScreen.setScreen(GScreen, GTransition). The plain transition has no
 * effect of its own: GDirectedGame switches to the next screen at once.
 */
public class GTransition {
}
