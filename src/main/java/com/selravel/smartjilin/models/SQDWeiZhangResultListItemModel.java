/*
 * A Serializable type with a fixed version id and no fields or methods.
 */
package com.selravel.smartjilin.models;

import java.io.Serializable;

/**
 * One traffic violation record.
 */
public class SQDWeiZhangResultListItemModel implements Serializable {
    private static final long serialVersionUID = 1L;

}
