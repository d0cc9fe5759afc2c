package com.mirevel.baiguotong.modules.voip.bean;

/**
 * One row of the number/app table: the app's name and, in a..l, "√" or "×" for each country
 * column in the order the server lists the countries.
 */
public class AppTable {
    public String appName;
    public String a;
    public String b;
    public String c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
    public String i;
    public String j;
    public String k;
    public String l;

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setA(String a) {
        this.a = a;
    }

    public void setB(String b) {
        this.b = b;
    }

    public void setC(String c) {
        this.c = c;
    }

    public void setD(String d) {
        this.d = d;
    }

    public void setE(String e) {
        this.e = e;
    }

    public void setF(String f) {
        this.f = f;
    }

    public void setG(String g) {
        this.g = g;
    }

    public void setH(String h) {
        this.h = h;
    }

    public void setI(String i) {
        this.i = i;
    }

    public void setJ(String j) {
        this.j = j;
    }

    public void setK(String k) {
        this.k = k;
    }

    public void setL(String l) {
        this.l = l;
    }
}
