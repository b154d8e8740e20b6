/*
 * Decodes raw IM events into typed messages. The constructor fills a table from event key to
 * message class. onEvent looks up the key, creates a fresh instance of that class, decodes the
 * bytes into it and forwards it through the base class.
 */
package im.dispatch;

import android.util.SparseArray;

import app.im.core.ImEventBase;
import protocol.message.BytesMessage;
import protocol.message.CountMessage;
import protocol.message.EmptyMessage;
import protocol.message.FlagMessage;
import protocol.message.IntValueMessage;
import protocol.message.ItemBatchMessage;
import protocol.message.ItemListMessage;
import protocol.message.NameCountMessage;
import protocol.message.NameMessage;
import protocol.message.ProfileMessage;
import protocol.message.ProtoMessage;
import protocol.message.SimpleMessage;
import protocol.message.StringPairMessage;
import protocol.message.UserListMessage;

import com.duowan.mobile.utils.Logger;

/**
 * Turns raw IM events into message objects and forwards them.
 */
public class ImEventDispatcher extends ImEventBase
{
	/**
	 * Constructor used to construct a instance of
	 * {@link ImEventDispatcher}
	 * 
	 * @param host
	 * 		The module that owns this dispatcher
	 */
	public ImEventDispatcher(ImModuleHost host)
	{
		super(host);
		
		// The keys are not contiguous, which SparseArray handles without sizing an array to the
		// largest key; putting an existing key again replaces its class.
		handlers.put(1, CountMessage.class);
		handlers.put(2, SimpleMessage.class);
		handlers.put(8, FlagMessage.class);
		handlers.put(100, IntValueMessage.class);
		
		handlers.put(3, BytesMessage.class);
		handlers.put(9, NameCountMessage.class);
		handlers.put(101, EmptyMessage.class);
		handlers.put(11, StringPairMessage.class);
		
		handlers.put(12, ItemBatchMessage.class);
		handlers.put(13, ItemListMessage.class);
		
		handlers.put(102, NameMessage.class);
		handlers.put(103, ProfileMessage.class);
		handlers.put(6, UserListMessage.class);
	}

	@Override
	public void onEvent(int eventKey, byte[] params)
	{
		try
		{
			Class<? extends ProtoMessage> msgClass = handlers.get(eventKey);
			// An unknown key is logged and the event is dropped.
			if (msgClass == null)
			{
				Logger.error("ImModule", "invalid index = " + eventKey);
				return;
			}
			// Reflection needs an accessible no-argument constructor; if one is missing or
			// inaccessible, the exception is printed and the event is dropped without forwarding.
			ProtoMessage msg = (ProtoMessage) msgClass.newInstance();
			// Each event gets its own message object, so decoded fields are not carried over
			// between events through this instance.
			msg.decode(params);
			forward(msg);
		}
		catch (InstantiationException e)
		{
			e.printStackTrace();
		} 
		catch (IllegalAccessException e)
		{
			e.printStackTrace();
		}
	}
	
	// event key -> message class used to decode that event
	private SparseArray<Class<? extends ProtoMessage>> handlers
		= new SparseArray<Class<? extends ProtoMessage>>();

}
