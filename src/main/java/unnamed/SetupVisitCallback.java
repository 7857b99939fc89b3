/*
 * Retrofit callback for setting up a visit. A successful body is cast to Visit, and its hash
 * becomes the static visit token read by the request interceptor. The visitor hash and country id
 * are also saved to shared preferences when present. The job supplies the application used for
 * storage and for the refresh timer; failures are only logged.
 */
package unnamed;

import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.dao.model.Visit;
import com.veltaren.android.helper.L;
import com.veltaren.android.job.SetupVisitJob;

import org.apache.commons.lang3.StringUtils;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class SetupVisitCallback implements Callback {

	final SetupVisitJob job;
	
	public SetupVisitCallback(SetupVisitJob job) {
		this.job = job;
	}

	@Override
	public void success(Object visitObj, Response response) {
		// The untyped Callback delivers an Object, so the body is cast to Visit here.
		handleVisit((Visit)visitObj, response);		
	}
	
	public void handleVisit(Visit visit, Response clientResponse) {
		// A null visit or blank hash returns early and leaves the tokens, stored preferences and
		// refresh timer as they were.
		if (visit == null || StringUtils.isBlank(visit.getHash()))
			return;
		UdemyAPIRequestInterceptor.visitToken = visit.getHash();
		job.application.addToSharedPref("com.veltaren.android.sa.everydayMindMastery.visit", UdemyAPIRequestInterceptor.visitToken);
		// The timer is refreshed only after a usable visit hash has been stored.
		SetupVisitJob.updateVisitRefreshTimer(job.application);
		// Visitor and country are optional. Each is saved only when non-null with a non-blank
		// value; otherwise earlier stored values stay.
		if (visit.getVisitor()!=null&&StringUtils.isNotBlank(visit.getVisitor().getHash())) {
			UdemyAPIRequestInterceptor.visitorToken = visit.getVisitor().getHash();
			job.application.addToSharedPref("com.veltaren.android.sa.everydayMindMastery.visitor", UdemyAPIRequestInterceptor.visitorToken);
		}
		if (visit.getCountry()!=null&&StringUtils.isNotBlank(visit.getCountry().getId())) {
			job.application.addToSharedPref("com.veltaren.android.sa.everydayMindMastery.country", visit.getCountry().getId());
		}
	}

	@Override
	public void failure(RetrofitError error) {
		L.e(error);
	}

}
