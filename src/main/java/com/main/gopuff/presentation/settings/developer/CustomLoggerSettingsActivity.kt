/*
 * Developer screen that shows the app log file from the cache directory in a list and lets the
 * user clear or share it. onCreate installs a LogMessageAdapter, loads the file, then starts a
 * one-second main-thread interval that feeds LogFlushConsumer until onDestroy disposes it. The
 * clear and share menu actions put control entries on QueueLogger's queue before reloading or
 * sharing. loadLogs replaces the adapter's items wholesale and then calls scrollLogsToEnd, which
 * moves the list only while the auto-scroll switch is on.
 */
package com.main.gopuff.presentation.settings.developer

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.attribution2.LogEntry
import app.attribution2.QueueLogger
import app.attribution2.ScrollToPositionTask
import app.flow.LogFlushConsumer
import app.flow.LogLevelCheckedListener
import app.flow.LogMessageAdapter
import app.flow.ShareLogFileRunnable
import app.ui.binding.LinearSwitchListBinding
import com.main.gopuff.GoPuffApplication
import com.main.gopuff.R
import com.main.gopuff.presentation.common.activities.BaseActivity
import app.res.dimen.JsonUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.util.concurrent.TimeUnit

class CustomLoggerSettingsActivity : BaseActivity() {
    internal lateinit var binding: LinearSwitchListBinding
    /**
     * Any earlier subscription is disposed before a new one is stored, so only one poller runs.
     */
    private var logSubscription: Disposable? = null
    override fun getLayoutResId(): Int
        = -1

    private fun getLogsAdapter(): LogMessageAdapter {
        // The cast holds because onCreate installs a LogMessageAdapter before anything reads the
        // adapter.
        return binding.logsContainer.adapter as LogMessageAdapter
    }

    fun loadLogs() {
        // Reads the whole file; if the file is missing, the list is emptied instead.
        val logFile = File(cacheDir, "app_log.txt")
        getLogsAdapter().apply {
            items = if (logFile.exists())
                logFile.readLines()
            else {
                emptyList()
            }
            notifyDataSetChanged()
            scrollLogsToEnd()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as GoPuffApplication).component().inject(this)
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.appToolbar.toolbar)
        binding.appToolbar.toolbar.setNavigationIcon(JsonUtils.resolveAttribute(this, R.attr.ic_back).resourceId)
        binding.appToolbar.textToolbarTitle.setText(R.string.btn_custom_logger_settings)
        binding.logsContainer.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.logsContainer.adapter = LogMessageAdapter(this)
        loadLogs()
        //Poll every second on the main thread
        logSubscription?.dispose()
        // Emits on the main thread every second, starting one second after subscribing.
        logSubscription = Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()).subscribe(LogFlushConsumer<Long>(this))
        binding.logsContainer.scrollToPosition(getLogsAdapter().itemCount)
        binding.autoScrollSwitch.setOnCheckedChangeListener(LogLevelCheckedListener(this))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_clear -> {
                // The safe call skips the entry when the queue is null.
                QueueLogger.queue?.put(LogEntry.EmptyEntry)
                loadLogs()
            }
            R.id.action_share -> {
                QueueLogger.queue?.put(LogEntry.FlushEntry)
                // Posting defers the share runnable until the current main-thread work has
                // returned.
                Handler(Looper.getMainLooper()).post(ShareLogFileRunnable(this))
            }
            else -> return super.onOptionsItemSelected(item)
        }
        // Returning true marks the item as handled; other ids fall through to super.
        return true
    }

    override fun createContentView(): View {
        val inflater: LayoutInflater = LayoutInflater.from(this)
        val contentView: View = inflater.inflate(R.layout.activity_logger_settings, null, false)
        binding = LinearSwitchListBinding.bind(contentView)
        return binding.root
    }

    /**
     * Scrolls the log list to its end when auto scroll is switched on
     */
    fun scrollLogsToEnd() {
        // Keeps the scroll target within 10 rows of the end. With 100 items and row 40 as the last
        // visible, the difference is -60 and the target is 90. With row 95 visible, the difference
        // is -5 and the target stays 95.
        if (binding.autoScrollSwitch.isChecked) {
            // runOnUiThread runs the block at once on the main thread, and posts it from any other
            // thread.
            runOnUiThread {
                binding.logsContainer.apply {
                    with(getLogsAdapter().itemCount) {
                        layoutManager?.apply {
                            if (this is LinearLayoutManager) {
                                val lastVisiblePosition = findLastVisibleItemPosition()
                                val difference = lastVisiblePosition - this@with
                                val adjustedPos = when {
                                    (difference > 10) -> this@with + 10
                                    (difference < -10) -> this@with - 10
                                    else -> lastVisiblePosition
                                }
                                post(ScrollToPositionTask(this, adjustedPos, lastVisiblePosition, binding.logsContainer, this@with))
                            } else {
                                // Without a LinearLayoutManager there is no last visible position,
                                // so the list just smooth-scrolls to the item count.
                                binding.logsContainer.smoothScrollToPosition(this@with)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.logs_settings, menu)
        return true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the one-second polling once the screen is destroyed.
        logSubscription?.dispose()
    }
}
