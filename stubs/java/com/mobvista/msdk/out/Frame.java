// Stands in for the Mobvista ad SDK.
package com.mobvista.msdk.out;

/**
 * A frame of several campaigns; the stand-in loads single campaigns only.
 */
public class Frame {
}
