package com.prisalin.app.viewmodel.my

import com.prisalin.app.viewmodel.BaseViewModel

class MyViewModel : BaseViewModel(){
    private val viewModelClass = MyViewModel::class.java

}
