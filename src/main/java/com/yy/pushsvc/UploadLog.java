/*
 * Copies the lines of a source log whose leading "date time" stamp falls inside a begin/end window
 * into a destination file, then zips that file for upload. setOriLog hands the source to the
 * inherited setFile, and setDstLog, setDstZip and both time setters must also be called before
 * traversal. The traversal hooks are called in this order: onTraverseFileByLineStart opens the
 * writer, onHandleLine filters and appends each line, and onTraverseFileByLineFinish closes the
 * writer and zips. uploadLogDirectly zips the whole source without filtering. The static helpers
 * build upload names and split path and time-range strings.
 */
package com.yy.pushsvc;

import android.util.Log;

import com.yy.base.FileHelper;
import com.yy.base.TimeInfo;
import com.yy.base.FileUtils;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.ArrayList;

public class UploadLog extends FileHelper
{
	private static final String TAG = "UploadLog";
	private String mOriLogPath = null;
	private String mOriLogName = null;
    private File mOriLog = null;
	private String mDstLogPath = null;
	private String mDstLogName = null;
	private File mDstLog = null;
	private FileWriter mFileWriter = null;
	private String mZipPath = null;
	private String mZipName = null;
	private TimeInfo mBeginTime = null;
	private TimeInfo mEndTime = null;
	public static ArrayList<String> mFileToRemove = new ArrayList<String>();

    @Override
    public HandleAction onError()
	{
		Log.e(TAG, "onError!!!");
		return null;
	}

    @Override
	public HandleAction onHandleLine(String line)
	{
		// The writer is null when onTraverseFileByLineStart failed or was not called, so a missing
		// writer stops the traversal the same way as missing files.
		if(mDstLog == null || mOriLog == null || line == null || mFileWriter == null)
		{
			Log.e(TAG, "onHandleLine invalid");
			return HandleAction.RETURN;
		}
		else
		{
			// A line without a parseable leading stamp yields null, falls through to CONTINUE and
			// is dropped rather than copied.
			TimeInfo timeInfo = getTimeFromLine(line);

			if(timeInfo != null)
			{
				// The window is inclusive at both ends. With begin 10:00:00 and end 10:05:00, a
				// 10:05:00 line is written, 09:59:59 gives CONTINUE, and 10:05:01 gives BREAK.
				if(!(timeInfo.compareTo(mBeginTime) >= 0 && timeInfo.compareTo(mEndTime) <= 0))
				{
					if(timeInfo.compareTo(mEndTime) > 0)
					{
						// Stopping at the first line past the end relies on the source being in
						// ascending time order.
						return HandleAction.BREAK;
					}
					else
					{
						return HandleAction.CONTINUE;
					}
				}
				else
				{
					try
					{
						mFileWriter.write(line + "\n");
						// Flushing after each line keeps what was copied on disk even if the
						// traversal ends early.
						mFileWriter.flush();
					}
					catch (IOException e)
					{
						Log.e(TAG, "error while FileWriter.write");
						e.printStackTrace();
						// A write failure ends the traversal instead of skipping the line.
						return HandleAction.BREAK;
					}
				}
			}
			
			return HandleAction.CONTINUE;
		}
	}

    @Override
	public void onTraverseFileByLineFinish()
	{
		// The writer is closed before zipping so all appended lines are in the destination file.
		Log.i(TAG, "UploadLogonTraverseFileByLineFinish");

		try
		{
			if(mFileWriter != null)
			{
				mFileWriter.close();
				mFileWriter = null;
			}
		}
		catch (IOException e)
		{
			Log.i(TAG, "UploadLogFileWriter.close error");
			e.printStackTrace();
		}
		finally
		{
			// After a successful close the field is already null, so this second close runs only
			// when the first one threw.
			if(mFileWriter != null)
			{
				try
				{
					mFileWriter.close();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}

        // The zip runs even if closing failed, and a missing archive is only logged because this
        // hook returns nothing.
        FileUtils.zip(mDstLogPath, mDstLogName, mZipPath, mZipName);

        if(!FileUtils.isFileExist(mZipPath + File.separator + mZipName))
        {
            Log.e(TAG, mZipPath + File.separator + mZipName + " not exist");
        }
	}

    @Override
	public HandleAction onTraverseFileByLineStart()
	{
		Log.i(TAG, "UploadLogonTraverseFileByLineStart");

		if(mDstLog == null || mOriLog == null)
		{
			Log.e(TAG, "onHandleLine invalid");
			return HandleAction.RETURN;
		}
		else
		{
			try
			{
				// Append mode keeps whatever the destination already holds, and NOTHING lets the
				// traversal go on.
				mFileWriter = new FileWriter(mDstLog, true);

				return HandleAction.NOTHING;
			}
			catch (IOException e)
			{
				Log.e(TAG, "UploadLog new FileWriter error");
				e.printStackTrace();

				return HandleAction.RETURN;
			}
		}
	}

	public UploadLog()
	{
		super();
	}

	public boolean setDstLog(String path, String fileName)
	{
	    // Path and name are stored even when creation fails, because onTraverseFileByLineFinish
	    // zips from them.
	    mDstLogPath = path;
	    mDstLogName = fileName;
		mDstLog = FileUtils.alwaysCreateFile(path, fileName);
		
		if(mDstLog == null)
		{
			Log.e(TAG, "mDstLog alwaysCreateFile " + path + File.separator + fileName + " fali");
		}
		
		return mDstLog != null;
	}

	public void setDstZip(String path, String zipName)
	{
		mZipPath = path;
		mZipName = zipName;
	}

	public boolean setOriLog(String path, String fileName)
	{
        mOriLogPath = path;
        mOriLogName = fileName;
		mOriLog = FileUtils.getFile(path, fileName);
        
        if(mOriLog == null)
        {
            Log.e(TAG, "mOriLog getFile " + path + File.separator + fileName + " fali");
            // Clearing the inherited file on failure keeps the helper from traversing a previously
            // set source.
            setFile(null);
            return false;
        }
        else
        {
            setFile(mOriLog);
            return true;
        }
	}

	public void setLogBeginTime(TimeInfo beginTime)
	{
		mBeginTime = beginTime;
	}

	public void setLogEndTime(TimeInfo endTime)
	{
		mEndTime = endTime;
	}

	/**
	 * Requires only that setOriLog was called. Success is judged by the zip file existing at
	 * mZipPath/mZipName afterwards.
	 */
	public boolean uploadLogDirectly()
	{
	    if(mOriLogPath == null || mOriLogName == null)
	    {
            return false;
	    }
	    else
	    {
            FileUtils.zip(mOriLogPath, mOriLogName, mZipPath, mZipName);

            if(!FileUtils.isFileExist(mZipPath + File.separator + mZipName))
            {
                Log.e(TAG, mZipPath + File.separator + mZipName + " not exist");
                return false;
            }
            else
            {
                return true;
            }
	    }
	}

	/**
	 * Puts the time range before the last extension, with fields not zero-padded. For example,
	 * "a.log" becomes "a_from_Y-M-D-h-m-s_to_Y-M-D-h-m-s.log", and a name without a dot just gets
	 * the suffix appended.
	 */
	public static String uploadFileName(String srcFileName, TimeInfo fromTime, TimeInfo toTime)
	{
		String ret = "";

        int point = srcFileName.lastIndexOf(".");

        if(point == -1)
        {
            ret = srcFileName + "_from_" + fromTime.year + "-" + fromTime.month + "-" + fromTime.day + 
                     "-" + fromTime.hour + "-" + fromTime.minute + "-" + fromTime.second + "_to_" + toTime.year +
                     "-" + toTime.month + "-" + toTime.day + "-" + toTime.hour + "-" + toTime.minute + "-" + toTime.second ;
        }
        else
        {
            ret = srcFileName.substring(0, point) + 
                "_from_" +
                fromTime.year + "-" + fromTime.month + "-" + fromTime.day + "-" + fromTime.hour + "-" +
                fromTime.minute + "-" + fromTime.second + "_to_" + toTime.year + "-" + toTime.month + "-" +
                toTime.day + "-" + toTime.hour + "-" + toTime.minute + "-" + toTime.second +
                srcFileName.substring(point, srcFileName.length());
        }

		return ret;
	}

	/**
	 * Joins every segment but the last, each with a leading "/". For example, "dir/sub/a.log"
	 * gives "/dir/sub", and a string with no "/" gives "". String.split drops trailing empty
	 * segments, so "dir/sub/" gives "/dir".
	 */
	public static String handleUploadSignalsdkLogPath(String detailLog) 
	{
		String[] parts = detailLog.split("/");
		String path = "";

		if (parts.length == 0 || parts.length == 1)
		{
			return path;
		}
		else
		{
			for (int i = 0; i < parts.length - 1; i++)
			{
				path += "/" + parts[i];
			}
		}

		return path;
	}

	/**
	 * Returns the segment after the last "/". For example, "dir/sub/a.log" gives "a.log", and a
	 * string with no "/" gives "".
	 */
	public static String handleUploadSignalsdkLogName(String detailLog)
	{
		String[] parts = detailLog.split("/");
		String name = "";

		if (parts.length == 0 || parts.length == 1)
		{
			return name;
		}
		else
		{
			name = parts[parts.length - 1];
		}

		return name;
	}

	/**
	 * Expects exactly five space-separated tokens, "date time X date time", where the middle token
	 * is ignored. Any other count, including one caused by doubled spaces, returns null. A
	 * malformed date or time leaves that array slot null instead.
	 */
	public static TimeInfo[] handleUploadLogDate(String uploadLogDate)
	{
		TimeInfo[] result = new TimeInfo[2];

		String[] parts = uploadLogDate.split(" ");
		if(parts.length != 5)
		{
			return null;
		}
		result[0] = timeStringToDateInfo(parts[0], parts[1]);
		result[1] = timeStringToDateInfo(parts[3], parts[4]);

		return result;
	}

    /**
     * Parses a line beginning "Y-M-D h:m:s"; fields beyond three in either part are ignored. A
     * non-numeric field, such as seconds written "05.123", makes Integer.valueOf throw
     * NumberFormatException.
     */
    private TimeInfo getTimeFromLine(String line)
	{
		String[] parts = line.split(" ");

		if(parts.length < 2)
			return null;

		String date = parts[0];
		String time = parts[1];

		// parsed here without the logging done by timeStringToDateInfo
		TimeInfo timeInfo = new TimeInfo();

		String[] dateParts = date.split("-");

		if (dateParts.length < 3)
			return null;

		timeInfo.year = Integer.valueOf(dateParts[0]);
		timeInfo.month = Integer.valueOf(dateParts[1]);
		timeInfo.day = Integer.valueOf(dateParts[2]);

		String[] timeParts = time.split(":");

		if (timeParts.length < 3)
			return null;

		timeInfo.hour = Integer.valueOf(timeParts[0]);
		timeInfo.minute = Integer.valueOf(timeParts[1]);
		timeInfo.second = Integer.valueOf(timeParts[2]);

		return timeInfo;
	}

    /**
     * Parses the same way as getTimeFromLine but also logs the parsed value. It returns null when
     * the date or time has fewer than three parts.
     */
    private static TimeInfo timeStringToDateInfo(String date, String time)
	{
		TimeInfo timeInfo = new TimeInfo();

		String[] parts = date.split("-");

		if (parts.length < 3)
			return null;

		timeInfo.year = Integer.valueOf(parts[0]);
		timeInfo.month = Integer.valueOf(parts[1]);
		timeInfo.day = Integer.valueOf(parts[2]);

		parts = time.split(":");

		if (parts.length < 3)
			return null;

		timeInfo.hour = Integer.valueOf(parts[0]);
		timeInfo.minute = Integer.valueOf(parts[1]);
		timeInfo.second = Integer.valueOf(parts[2]);

		Log.i("StateConnected", "time=" + timeInfo.year + "-" + timeInfo.month + "-" + timeInfo.day +
				"-" + timeInfo.hour + "-" + timeInfo.minute + "-" + timeInfo.second);

		return timeInfo;
	}
}
