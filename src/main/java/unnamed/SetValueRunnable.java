/*
 * Runnable that passes the reference's zzVc(), the stored node, and the completion holder's zzZZ()
 * cast to a CompletionListener to zzbXR.zza. Unlike SetValueAtChildRunnable, it uses the path
 * unchanged.
 */
package unnamed;

import com.google.android.gms.internal.zzbpe;
import com.google.android.gms.internal.zzbqd;
import com.google.firebase.database.DatabaseReference;

public class SetValueRunnable implements Runnable
{
	final DatabaseReference self;
	final zzbpe node;
	final zzbqd completionHolder;
	
	public SetValueRunnable(DatabaseReference self, zzbpe node, zzbqd completionHolder) 
	{
		this.self = self;
		this.node = node;
		this.completionHolder = completionHolder;
	}

	@Override public void run() 
	{
		this.self.zzbXR.zza(this.self.zzVc(), this.node, (DatabaseReference.CompletionListener) this.completionHolder.zzZZ());
	}
}
