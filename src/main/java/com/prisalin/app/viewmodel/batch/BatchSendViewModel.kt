package com.prisalin.app.viewmodel.batch

import com.prisalin.app.viewmodel.BaseViewModel

/**
 * 描述： 批量发货界面
 *
 */

class BatchSendViewModel : BaseViewModel() {

}
