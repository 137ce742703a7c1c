package com.sc.lazada.me.model;

public class LanguageModel {

    public final String name;

    public final String code;

    public LanguageModel(String name, String code) {
        this.name = name;
        this.code = code;
    }
}
