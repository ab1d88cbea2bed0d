/* Stand-in for the CSMaster channel SDK's quit-dialog callback (not available here). */
package com.cs.master.callback;

public interface CSMasterQuitCallBack {
	void cancel();

	void quit();
}
