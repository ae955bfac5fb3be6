package com.quaratra.praise.itemDecoration;

/**
 * 列表间距, for lists without header rows of their own: SpacesItemDecoration with none.
 */
public class SpacesItemDecorations extends SpacesItemDecoration {

    public SpacesItemDecorations(int leftRight, int topBottom, int color) {
        super(leftRight, topBottom, color, 0);
    }
}
