// Stand-in for MagicIndicator's indicator type (library not served here); written for the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** The mark under the selected title (a View as wide as the navigator). */
public interface IPagerIndicator {
    /** The selected title's left and right edge, in the navigator's coordinates. */
    void onPositionSelected(int left, int right);
}
