/*
 * Holds the single process-wide SDK client. getInstance loads the native libraries on first use,
 * with up to three attempts, and builds the client in native mode on success or non-native mode
 * after the last failure. The constructor creates the ImManager and a ProtoDispatcher kept in a
 * static field. initialize then runs the manager's module setup and registers that dispatcher as a
 * watcher on the contact, message and group modules. Handlers and dispatched packets go through
 * the dispatcher, while the optional DbThreadManager, created only when env is 2, takes network
 * codes, commits and outgoing packets.
 */
package app.dispatch;

import android.content.Context;

import app.im.core.ImModule;
import im.dispatch.ImModuleHost;
import app.im.handler.ImBaseHandler;
import app.im.sync.DbThreadManager;
import app.im.sync.ImManager;

import com.duowan.mobile.utils.Logger;
import com.im.protobase.ProtoPacket;

/**
 * This instance is used to get the static instance of <code>ImSdkClient</code>. 
 */
public class ImSdkClient
{
	private String appId;
	private int env;
	private ImManager config;
	
    /**
     * Each construction replaces the static moduleHost; getInstance constructs only once, so one
     * dispatcher exists per process.
     */
    private ImSdkClient(boolean useNative)
    {
    	config = new ImManager(useNative);
    	moduleHost = new ProtoDispatcher(this);
    }
	
	public static ImSdkClient getInstance()
	{
		// The class lock keeps the first-use library loading and construction to a single run even
		// when several threads call this together.
		synchronized (ImSdkClient.class)
		{
			if (sdk == null)
			{
				// Each attempt starts again from the first library in the list.
				for (int offset = 0; offset < maxRetries; offset++)
				{
					try
					{
						ImNetworkMonitor.loadLibrary("gnustl_shared");
						ImNetworkMonitor.loadLibrary("crypto.1.1");
						ImNetworkMonitor.loadLibrary("ssl.1.1");
						ImNetworkMonitor.loadLibrary("basenet");
						
						ImNetworkMonitor.loadLibrary("im");
						
						Logger.info("ImModule", "ImSdk LoadLibrary success!");
						
						sdk = new ImSdkClient(true);
						return sdk;
					}
					catch (UnsatisfiedLinkError e1)
					{
						Logger.info("ImModule", "ImSdk LoadLibrary failed:UnsatisfiedLinkError " + (e1.getMessage() == null ? "null" : e1.getMessage()));
					}
					catch (SecurityException e1)
					{
						Logger.info("ImModule", "ImSdk LoadLibrary failed:SecurityException " + (e1.getMessage() == null ? "null" : e1.getMessage()));
					}
					catch (NullPointerException e1)
					{
						Logger.info("ImModule", "ImSdk LoadLibrary failed:NullPointerException " + (e1.getMessage() == null ? "null" : e1.getMessage()));
					}
					catch (Throwable e1)
					{
						// Every failure is logged and swallowed, so after three failed attempts
						// the client is still created, without native support.
						Logger.info("ImModule", "ImSdk LoadLibrary failed:UnknownError " + e1);
					}
				}
				sdk = new ImSdkClient(false);
				return sdk;
			}
			else
			{
				return sdk;
			}
		}
	}
	
	/**
	 * Static and shared with NetworkChangeReceiver, which reports network changes only once this
	 * is true.
	 */
	private static boolean authorized;

	private static ImSdkClient sdk;
	
	private static int maxRetries = 3;
	
	public void initialize(
			Context context, String appId, 
			int env, boolean a2Connection)
	{
		this.appId = appId;
		this.env = env;
		// Runs before the three getters below are used for the watcher registration.
		config.initModules();

		// env comes from the protoVersion passed to ImNetworkMonitor.initialize; only value 2
		// creates the reporter, and without it notifyNetworkType and stop do nothing and
		// sendPacket returns false.
		if (this.env == 2)
		{
			reporter = new DbThreadManager(context, DbThreadManager.version, a2Connection);
		}
		
		// The same dispatcher watches all three modules.
		getModuleHost().addWatcher(moduleHost);
		getCore().addWatcher(moduleHost);
		getEngine().addWatcher(moduleHost);
	}
	
	protected void removeHandler(ImBaseHandler handler)
	{
		moduleHost.removeListener(handler);
	}
	
	public boolean isAuthorized()
	{
		return authorized;
	}
	
	public ImModuleHost getModuleHost()
	{
		return config.getContactModule();
	}
	
	public ImModule getEngine()
	{
		return config.getGroupModule();
	}
	
	public String getAppId()
	{
		return appId;
	}
	
	private static ProtoDispatcher moduleHost;

	public boolean dispatch(int type, ProtoPacket packet)
	{
		return moduleHost.convertAndSend(type, packet);
	}
	
	public ImModule getCore()
	{
		return config.getMessageModule();
	}
	
	protected void addHandler(ImBaseHandler handler)
	{
		moduleHost.addListener(handler);
	}
	
	public void setAuthorized(boolean authorized)
	{
		ImSdkClient.authorized = authorized;
	}
	
	private static DbThreadManager reporter;

	public void notifyNetworkType(int networkType)
	{
		if (reporter != null)
		{
			reporter.postText(String.valueOf(networkType));
		}
	}
	
	public void stop()
	{
		if (reporter != null)
		{
			reporter.postCommit();
		}
	}
	
	public boolean sendPacket(int type, ProtoPacket data)
	{
		if (reporter != null)
		{
			reporter.postRequest(type, data);
			// true only means the request was posted to the reporter; without a reporter the
			// packet is not sent and false is returned.
			return true;
		}
		return false;
	}

}
