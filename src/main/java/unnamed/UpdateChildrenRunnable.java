/*
 * Runnable that passes the reference's zzVc(), the stored zzbma node, the completion holder's
 * zzZZ() cast to DatabaseReference.CompletionListener, and the values map to zzbXR.zza.
 */
package unnamed;

import com.google.android.gms.internal.zzbma;
import com.google.android.gms.internal.zzbqd;
import com.google.firebase.database.DatabaseReference;

import java.util.Map;

public class UpdateChildrenRunnable implements Runnable
{
	final DatabaseReference self;
	final zzbma node;
	final zzbqd completionHolder;
	/**
	 * The map is held by reference, so changes made to it before run() are seen by the call.
	 */
	final Map<String, Object> values;
	
	public UpdateChildrenRunnable(DatabaseReference self, zzbma node, 
			zzbqd completionHolder, Map<String, Object> values)
	{
		this.self = self;
		this.node = node;
		this.completionHolder = completionHolder;
		this.values = values;
	}
	
	@Override public void run() 
	{
		this.self.zzbXR.zza(this.self.zzVc(), this.node, (DatabaseReference.CompletionListener) this.completionHolder.zzZZ(), this.values);
	}
}
