/* Stand-in for the CSMaster channel SDK's forced-update callback (not available here). */
package com.cs.master.callback;

public interface CSMasterUpdateCallback {
	void checkFinish(boolean param);
}
