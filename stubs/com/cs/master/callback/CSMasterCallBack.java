/* Stand-in for the CSMaster channel SDK's result callback (not available here). */
package com.cs.master.callback;

import com.cs.master.entity.CSMasterErrorInfo;

public interface CSMasterCallBack<T> {
	void onSuccess(T param);

	void onFailed(CSMasterErrorInfo param);
}
