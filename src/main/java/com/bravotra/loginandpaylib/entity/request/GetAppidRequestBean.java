package com.bravotra.loginandpaylib.entity.request;

/**
 * Body of getappid: the signed common fields only.
 */
public class GetAppidRequestBean extends BaseRequest {
}
