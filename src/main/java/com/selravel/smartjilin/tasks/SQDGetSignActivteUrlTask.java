/*
 * Holds a callback with success and failure methods; the constructor only stores it and issues no
 * request.
 */
package com.selravel.smartjilin.tasks;

public class SQDGetSignActivteUrlTask {

	MyInterface myinterface;

	public SQDGetSignActivteUrlTask(MyInterface myinterface) {
		this.myinterface = myinterface;

	}

	public interface MyInterface {
		public void onsuccess(String signCode);

		public void onfault(String errcode, String msg);
	}

}
