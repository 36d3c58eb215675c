package com.prisalin.app;

/**
 * 运单查询：与 MainSearchActivity 相同的按运单号查询页面
 */
public class SearchActivity extends MainSearchActivity {
}
