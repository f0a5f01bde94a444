// Stand-in for MagicIndicator's tab title type (library not served here); written for the app's calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** One tab title (a View); told when its page is selected or left. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
