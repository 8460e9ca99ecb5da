package com.zalsalix.ljh.model.bean;

// 生成/转让激活码返回，调用方只解析不取值
public class GeneAndAssiModel {
}
