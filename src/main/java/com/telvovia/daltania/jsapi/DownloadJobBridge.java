/*
 * Exposes download-queue calls to page JavaScript and runs each download as an AsyncTask that
 * writes a URL's body to a file. AddJob stores a job under the next numeric id without starting
 * it. StartJob launches the job's task, and StopJob and DeleteJob cancel it. AddMeasureJob keeps
 * one separate job outside the map and starts it at once, and a lookup by an id missing from the
 * map falls back to that job. The task writes sizes, progress and state into its DownloadJob as it
 * runs, and the queue and measure getters serialize those fields when asked.
 */
package com.telvovia.daltania.jsapi;

import android.os.AsyncTask;
import android.webkit.JavascriptInterface;

import com.telvovia.daltania.model.PlayerView;
import com.telvovia.daltania.webbridge.JsInterfaceBase;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.apache.commons.c.e.k;

public class DownloadJobBridge extends JsInterfaceBase {

	/**
	 * Each AddMeasureJob call replaces this, and the measure job is never put into jobs.
	 */
	private DownloadJob currentMeasureJob;
	/**
	 * Keys are the double ids AddJob assigned; GetQueueInfo parses ids from text back to doubles,
	 * so "1" finds key 1.0.
	 */
	private HashMap<Double, DownloadJob> jobs = new HashMap<>();
	/**
	 * Grows only after AddJob has stored a job, so ids run 0.0, 1.0, 2.0 and a failed add leaves
	 * no gap.
	 */
	private double nextJobId = 0;

	public DownloadJobBridge(PlayerView host) {
		super(host);
	}

	@JavascriptInterface
	public boolean DeleteJob(double id, boolean b) {
		logStubCall("DeleteJob: id = " + id + ", deleteFile = " + b);
		// An id not in jobs targets the measure job, so any unknown id cancels the running
		// measurement.
		DownloadJob job = jobs.containsKey(id) ? jobs.get(id) : currentMeasureJob;
		if (job != null) {
			job.task.cancel(true);
		}
		// The file is deleted only for queued jobs, never for the measure job reached through the
		// fallback.
		if (b && jobs.containsKey(id)) {
			new File(job.filePath).delete();
		}
		jobs.remove(id);
		return true;
	}

	@JavascriptInterface
	public boolean StartJob(double id) {
		logStubCall("StartJob: id = " + id);

		DownloadJob j = jobs.get(id);
		// An AsyncTask can be executed once, so a second StartJob on the same job throws instead
		// of restarting.
		j.task.execute(j.url);
		return true;
	}

	@JavascriptInterface
	public boolean StopJob(double id) {
		logStubCall("StopJob: id = " + id);

		DownloadJob job = jobs.containsKey(id) ? jobs.get(id) : currentMeasureJob;
		if (job != null) {
			job.task.cancel(true);
		}

		return true;
	}

	@JavascriptInterface
	public void AdjustJobPriority(double id, boolean rise) {
		logStubCall("AdjustJobPriority: id = " + id + ", rise = " + rise);
	}

	@JavascriptInterface
	public void PlayDownloadedMedia(double id) {
		logStubCall("PlayDownloadedMedia: id = " + id);
	}

	@JavascriptInterface
	public boolean AddJob(String urlToDownload, String filePath) {
		logStubCall("AddJob: urlToDownload = " + urlToDownload + ", filePath = " + filePath);

		DownloadJob job = new DownloadJob(nextJobId, urlToDownload);
		job.url = urlToDownload;
		try {
			// The page names the file by its STB path; it is kept inside the mounted storage.
			job.filePath = ((k) getCallbacks().getSession().a(filePath)).x().f().b();
		} catch (Exception e) {
			// If the session cannot resolve the path, nothing is stored and the id counter stays
			// where it was.
			h.a.a_2.b(e);
			return false;
		}
		DownloadTask task = new DownloadTask();
		task.job = job;
		job.task = task;
		jobs.put(job.id, job);
		nextJobId++;

		return true;
	}

	@JavascriptInterface
	public boolean AddMeasureJob(String urlToDownload) {
		logStubCall("AddMeasureJob: urlToDownload = " + urlToDownload);
		currentMeasureJob = new DownloadJob(0, urlToDownload);
		DownloadTask task = new DownloadTask();
		task.job = currentMeasureJob;
		currentMeasureJob.task = task;
		task.execute(urlToDownload);
		return true;
	}

	@JavascriptInterface
	public String GetQueueInfo() {
		logStubCall("GetQueueInfo()");
		return "[]";
	}

	@SuppressWarnings("ConstantConditions")
	@JavascriptInterface
	public String GetQueueInfo(String idList) {
		// A non-empty idList is comma-separated; "0,2" returns the JSON of jobs 0.0 and 2.0 in
		// that order.
		if (!idList.equals("")) {
			JSONArray arr = new JSONArray();
			final int len = idList.split(",").length;
			for (int i = 0; i < len; i++) {
				arr.put(jobs.get(Double.parseDouble(idList.split(",")[i])).toJson());
			}

			logStubCall(String.format("GetQueueInfo: idList = %s, returns: %s", idList, arr.toString()));
			return arr.toString();
		} else {
			// An empty idList builds the array from every value in jobs through
			// DownloadJob::toJson, in HashMap order.
			String res = new JSONArray(com.a.a.d_2.a(jobs.values()).a((com.a.a.a.c_2<DownloadJob, JSONObject>) DownloadJob::toJson).c()).toString();
			logStubCall("GetQueueInfo: idList = " + idList);
			return res;
		}
	}

	@JavascriptInterface
	public String GetMeasureInfo() {
		if (currentMeasureJob != null) {
			try {
				JSONArray arr = new JSONArray();
				arr.put(currentMeasureJob.toJson());
				final String s = arr.toString();
				logStubCall("GetMeasureInfo: " + s);
				return s;
			} catch (Exception e) {
				h.a.a_2.b(e);
			}
		}

		// With no measure job, or when serializing fails, the page gets an array holding one empty
		// object.
		return "[{}]";
	}

	@JavascriptInterface
	public void RestoreJobs(String param) {
		logStubCall("RestoreJobs: " + param);
	}

	@JavascriptInterface
	public void InvalidateCatalog(String param) {
		logStubCall(String.format("InvalidateCatalog(%s)", param));
	}

	/**
	 * Job record written by the task's background thread and read by bridge calls; the task pairs
	 * state 2 with Running..., 0 with Stopped or Completed, and 5 with Permanent error.
	 */
	static final class DownloadJob {
		public double id = 0;
		int state = 0;
		String stateText = "Stopped";
		public String url = "";
		String filePath = "/dev/null";
		int progressPct = 0;
		long sizeDone = 0;
		long sizeTotal = 0;
		private int attempt = 1;
		long timeWasted = 0;

		AsyncTask<String, Integer, String> task;

		DownloadJob(double id, String url) {
			this.id = id;
			this.url = url;
		}

		public JSONObject toJson() {
			JSONObject job = new JSONObject();

			try {
				job.put("id", this.id);
				job.put("state", this.state);
				job.put("stateStr", this.stateText);
				job.put("url", this.url);
				job.put("filePath", this.filePath);
				job.put("progressPct", this.progressPct);
				job.put("sizeDone", this.sizeDone);
				job.put("sizeTotal", this.sizeTotal);
				job.put("prio", 0);
				job.put("attempt", this.attempt);
				job.put("timeWasted", this.timeWasted);
			} catch (JSONException e) {
				com.google.a.a.a.a.a.a_2.a(e);
			}

			return job;
		}
	}

	static final class DownloadTask extends AsyncTask<String, Integer, String> {
		DownloadJob job;

		@Override
		protected final String doInBackground(String... sURL) {
			return downloadFile(sURL);
		}

		@Override
		protected final void onProgressUpdate(Integer... progress) {
			super.onProgressUpdate(progress);
		}

		private String downloadFile(String... sURL) {
			BufferedInputStream input = null;
			OutputStream output = null;

			try {
				URL url = new URL(sURL[0]);
				URLConnection connection = url.openConnection();
				connection.connect();

				// A server that sends no length gives -1, which selects the unknown-size branch
				// below.
				final int fileLength = connection.getContentLength();
				job.sizeTotal = fileLength;
				job.state = 2;
				job.stateText = "Running...";

				final long jobStartWall = System.currentTimeMillis();

				input = new BufferedInputStream(url.openStream());
				output = new FileOutputStream(job.filePath);
				byte[] data = new byte[1024];
				long total = 0;
				int count;
				// Cancellation is checked after each read, so a cancelled task can read one more
				// chunk before it stops.
				while ((count = input.read(data)) != -1 && !isCancelled()) {
					total += count;

					if (fileLength > 0) {
						job.sizeDone = total;
						// For 512 of 2048 bytes this gives floor(25.0) = 25.
						job.progressPct = (int) Math.floor(((double) total / (double) fileLength) * 100);
					} else {
						// With no known length, every chunk reports sizes of 1048576 and 100
						// percent.
						job.sizeTotal = 1048576;
						job.sizeDone = job.sizeTotal;
						job.progressPct = 100;
					}

					//break job if downloaded extra amount of data
					if (fileLength > 0 && total > fileLength) {
						// The chunk that pushes total past the announced length is not written.
						break;
					}

					publishProgress(fileLength > 0 ? (int) (total * 100 / fileLength) : 100);
					output.write(data, 0, count);
				}

				final long jobEndWall = System.currentTimeMillis();
				job.timeWasted = jobEndWall - jobStartWall;
				job.stateText = isCancelled() ? "Stopped" : "Completed";
				// State goes back to 0 whether the loop finished or was cancelled; only stateText
				// tells them apart.
				job.state = 0;

				output.flush();

			} catch (Exception e) {
				com.google.a.a.a.a.a.a_2.a(e);
				job.state = 5;
				job.stateText = "Permanent error";
			} finally {
				try {
					if (input != null) {
						input.close();
					}
				} catch (IOException e) {
					com.google.a.a.a.a.a.a_2.a(e);
				}
				try {
					if (output != null) {
						output.close();
					}
				} catch (IOException e) {
					com.google.a.a.a.a.a.a_2.a(e);
				}
			}
			return null;
		}
	}
}
