/*
 * Stand-in for the com.youth.banner 1.x library, which no registry serves here: only the members
 * that the app calls, written from its callers.
 */
package com.youth.banner;

/** How the banner passes from one image to the next. */
public enum Transformer {
    /** The next image takes the place of the last one at once. */
    Default
}
