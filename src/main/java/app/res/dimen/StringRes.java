/*
 * Holds one Android string resource id: package byte 0x7f, type byte 0x0e, entry index 0.
 */
package app.res.dimen;

public final class StringRes {
	public static final int mtrl_badge_content_description=0x7f0e0000;
}
