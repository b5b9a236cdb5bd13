// Stand-in for xUtils 2's HttpException: what HttpUtils hands to onFailure (a non-2xx status or an
// IOException).
package com.lidroid.xutils.exception;

public class HttpException extends Exception {
	private static final long serialVersionUID = 1L;

	public HttpException(String detailMessage) {
		super(detailMessage);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
