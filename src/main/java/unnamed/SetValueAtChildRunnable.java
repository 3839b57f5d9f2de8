/*
 * Runnable that calls zza on the reference's zzbXR with zzVc() extended by zza(zzbos.zzYY()), the
 * stored node, and the completion holder's zzZZ() cast to DatabaseReference.CompletionListener.
 */
package unnamed;

import com.google.android.gms.internal.zzbos;
import com.google.android.gms.internal.zzbpe;
import com.google.android.gms.internal.zzbqd;
import com.google.firebase.database.DatabaseReference;

public class SetValueAtChildRunnable implements Runnable
{
	final DatabaseReference self;
	final zzbpe node;
	final zzbqd completionHolder;
	
	public SetValueAtChildRunnable(DatabaseReference self, zzbpe node, zzbqd completionHolder)
	{
		this.self = self;
		this.node = node;
		this.completionHolder = completionHolder;
	}
	
	@Override public void run() 
	{
		// The cast throws ClassCastException if zzZZ() returns any other type.
		this.self.zzbXR.zza(this.self.zzVc()
				.zza(zzbos.zzYY()), this.node, (DatabaseReference.CompletionListener) this.completionHolder.zzZZ());
	}
}
