// Stand-in for the JPush client's cn.jpush.android.api.TagAliasCallback (library not served here); written from the app's calls.
package cn.jpush.android.api;

import java.util.Set;

/** Answer to setAliasAndTags: code 0 means the alias and tags are set. */
public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
