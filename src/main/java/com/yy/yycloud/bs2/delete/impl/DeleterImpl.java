/*
 * Deletes one stored object per call and relays the transfer state to listeners on the main
 * thread. The instance passes itself to its TransferManager as the session credentials, so the
 * token from the latest deleteFile call is the one the transfer layer receives. deleteFile builds
 * a request whose state-change callback posts each state to a main-looper Handler, and that
 * Handler maps the state onto listener callbacks.
 */
package com.yy.yycloud.bs2.delete.impl;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.yy.yycloud.bs2.BS2ClientException;
import com.yy.yycloud.bs2.BS2Consts;
import com.yy.yycloud.bs2.BS2ServiceException;
import com.yy.yycloud.bs2.auth.BS2SessionCredentials;
import com.yy.yycloud.bs2.delete.IDeleter;
import com.yy.yycloud.bs2.dns.SmartDnsResolver;
import com.yy.yycloud.bs2.event.UiTransferStateChangeListener;
import com.yy.yycloud.bs2.model.DeleteObjectRequest;
import com.yy.yycloud.bs2.transfer.Delete;
import com.yy.yycloud.bs2.transfer.Transfer;
import com.yy.yycloud.bs2.transfer.TransferManager;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class DeleterImpl implements IDeleter, BS2SessionCredentials {
	private static final String TAG = "DeleterImpl";
	private String m_bucket;
	private String m_file_key;
	private String m_token;

	private TransferManager m_transferManager;

	private Delete m_delete;

	/**
	 * Held in a HashSet, so adding an equal listener twice returns error and each listener gets
	 * one callback per state.
	 */
	private Set<IDeleter.IDeleterEventListener> m_deleter_listener_set;

	public DeleterImpl() {
		m_deleter_listener_set = new HashSet<>();

		// Passing this makes the getSessionToken methods below the token source for every request
		// this manager sends.
		m_transferManager = new TransferManager(this, new SmartDnsResolver());
	}

	@Override
	public int addEventListener(final IDeleter.IDeleterEventListener delete_ev_lis) {
		if (m_deleter_listener_set.add(delete_ev_lis)) {
			return BS2Consts.RES.success;
		}
		return BS2Consts.RES.error;
	}

	@Override
	public int deleteFile(String bucket, String fileKey, String token) {
		// All three arguments are required; on failure nothing is stored and no request is sent.
		if ((bucket == null) || (fileKey == null) || (token == null)) {
			return BS2Consts.RES.e_param_error;
		}
		// Written under the same instance lock the token getters take, so a transfer thread
		// reading the token sees the latest value.
		synchronized (this) {
			m_token = token;
		}
		m_bucket = bucket;
		m_file_key = fileKey;

		DeleteObjectRequest deleteObjectRequest = new DeleteObjectRequest();

		deleteObjectRequest.withBucketName(m_bucket).withKeyName(m_file_key)
				.withTransferStateChangeListener(new UiTransferStateChangeListener() {
					@Override
					public void HandleTransferStateChanged(Transfer.TransferState transState) {
						// Only logs the failure; listeners receive the state alone, not the
						// exception.
						if (m_delete.getException() != null) {
							Log.i(TAG, "exception of delete: " + m_delete.getException().toString());
						}
						// The callback may run off the main thread, so the state is posted to
						// m_handler rather than delivered here.
						Message msg = m_handler.obtainMessage();
						msg.obj = transState;

						msg.sendToTarget();
					}
				});

		// Kept so the callback above can read the exception of the latest delete; a second
		// deleteFile call replaces it.
		m_delete = m_transferManager.delete(deleteObjectRequest);

		return BS2Consts.RES.success;
	}

	@Override
	public String getBucket() {
		return m_bucket;
	}

	@Override
	public String getFileKey() {
		return m_file_key;
	}

	/**
	 * Bucket, key and method are ignored: the same stored token is returned for any request.
	 */
	@Override
	public String getSessionToken(String bucket, String key, String method)
			throws BS2ServiceException, BS2ClientException {
		synchronized (this) {
			return m_token;
		}
	}

	@Override
	public String getSessionToken(String bucket, String key, String method, int mode)
			throws BS2ServiceException, BS2ClientException {
		synchronized (this) {
			return m_token;
		}
	}

	@Override
	public String getToken() {
		synchronized (this) {
			return m_token;
		}
	}

	@Override
	public int removeEventListener(final IDeleter.IDeleterEventListener delete_ev_lis) {
		if (m_deleter_listener_set.remove(delete_ev_lis)) {
			return BS2Consts.RES.success;
		}
		return BS2Consts.RES.error;
	}

	/**
	 * Initialised before the constructor body runs and bound to the main looper, so listener
	 * callbacks run on the main thread whichever thread created the object.
	 */
	private final Handler m_handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			Transfer.TransferState tsState = (Transfer.TransferState) msg.obj;
			// Iterates over a copy, so a listener can add or remove listeners inside its callback
			// without a ConcurrentModificationException.
			Iterator<IDeleter.IDeleterEventListener> localIterator = new HashSet<>(m_deleter_listener_set).iterator();
			while (localIterator.hasNext()) {
				IDeleter.IDeleterEventListener delete_ev_lis = localIterator.next();
				// InProgress, Completed and Failed map to the start, deleted and failed callbacks,
				// and any other state is dropped. The failure callback always carries
				// e_delete_error.
				switch (tsState) {
				case InProgress:
					delete_ev_lis.onDeleteStart(DeleterImpl.this, BS2Consts.RES.success);
					break;
				case Completed:
					delete_ev_lis.onDeleted(DeleterImpl.this, BS2Consts.RES.success);
					break;
				case Failed:
					delete_ev_lis.onDeleteFailed(DeleterImpl.this, BS2Consts.RES.e_delete_error);
					break;
				default:
					break;
				}
			}
		}
	};

}
