/*
 * Stand-in for MarqueeView's OnItemClickListener (com.gongwen.marqueen.util): told which item
 * of the marquee was tapped.
 */
package com.gongwen.marqueen.util;

public interface OnItemClickListener<V, E> {
    void onItemClickListener(V mView, E mData, int mPosition);
}
