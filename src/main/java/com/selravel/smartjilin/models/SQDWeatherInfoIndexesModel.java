/*
 * Holds four SQDWeatherInfoLifeIndexModel entries under the fields cl, co, ct and fe, each with
 * its own getter and setter. Any of them may be null when not set, and there is no list form, so
 * callers reach each entry by its name.
 */
package com.selravel.smartjilin.models;

public class SQDWeatherInfoIndexesModel {
    SQDWeatherInfoLifeIndexModel cl;
    SQDWeatherInfoLifeIndexModel co;
    SQDWeatherInfoLifeIndexModel ct;
    SQDWeatherInfoLifeIndexModel fe;

    public SQDWeatherInfoLifeIndexModel getCl() {
        return cl;
    }

    public void setCl(SQDWeatherInfoLifeIndexModel cl) {
        this.cl = cl;
    }

    public SQDWeatherInfoLifeIndexModel getCo() {
        return co;
    }

    public void setCo(SQDWeatherInfoLifeIndexModel co) {
        this.co = co;
    }

    public SQDWeatherInfoLifeIndexModel getCt() {
        return ct;
    }

    public void setCt(SQDWeatherInfoLifeIndexModel ct) {
        this.ct = ct;
    }

    public SQDWeatherInfoLifeIndexModel getFe() {
        return fe;
    }

    public void setFe(SQDWeatherInfoLifeIndexModel fe) {
        this.fe = fe;
    }
}
