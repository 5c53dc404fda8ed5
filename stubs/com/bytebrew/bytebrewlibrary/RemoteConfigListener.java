// Stand-in for the ByteBrew SDK (not served here): it reaches no server, so no remote configs are retrieved.
package com.bytebrew.bytebrewlibrary;

public interface RemoteConfigListener {
    void RetrievedConfigs(boolean status);
}
