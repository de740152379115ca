/*
 * Declares two ways to fetch a certificate revocation list: one takes a general CRL request, the
 * other an RA-specific request.
 */
package cn.valnetia.ca.sdk.service;

import cn.valnetia.ca.sdk.ApiException;
import cn.valnetia.ca.sdk.request.crl.CertCrlRequest;
import cn.valnetia.ca.sdk.request.crl.RaCrlRequest;
import cn.valnetia.ca.sdk.response.crl.CertCrlResponse;

import java.io.IOException;

public interface CertCrlApi {

    CertCrlResponse getCrl(CertCrlRequest request) throws ApiException, IOException;

    CertCrlResponse getRaCrl(RaCrlRequest raCrlRequest) throws Exception;
}
