package com.selravel.smartjilin.models;

/**
 * One notice of the "about me" bulletin list.
 */
public class SQDAboutMeBulletinDataModel {
}
