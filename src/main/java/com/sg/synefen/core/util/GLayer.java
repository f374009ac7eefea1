package com.sg.synefen.core.util;

/**
 * The stage layers, from the bottom up: GStage adds one group per constant in this order, so a
 * later layer is drawn above and touched before an earlier one.
 */
public enum GLayer {
	/**
	 * GStage uses ordinal() as the layer index, so reordering or inserting a constant changes
	 * which layer draws above which.
	 */
	bottom, map, sprite, ui, top, most
}
