/*
 * Runnable that, when run, calls zza on the reference's zzbXR field with the reference's zzVc(),
 * the stored transaction handler and the realtime flag.
 */
package unnamed;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Transaction;

public class RunTransactionRunnable implements Runnable
{
	final DatabaseReference self;
	final Transaction.Handler transactionHandler;
	final boolean realtime;
	
	public RunTransactionRunnable(DatabaseReference self, 
			Transaction.Handler transactionHandler, boolean realtime)
	{
		this.self = self;
		this.transactionHandler = transactionHandler;
		this.realtime = realtime;
	}
	
	@Override public void run()
	{
		// All three inputs are fixed at construction, and zzVc() is read only when run() executes.
		this.self.zzbXR.zza(this.self.zzVc(), this.transactionHandler, this.realtime);
	}
}
