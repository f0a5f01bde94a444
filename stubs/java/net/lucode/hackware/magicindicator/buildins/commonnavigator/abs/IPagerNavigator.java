// Stand-in for MagicIndicator's navigator type (library not served here); written for the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** What a MagicIndicator shows; it is a View. */
public interface IPagerNavigator {
    void onPageSelected(int position);
}
