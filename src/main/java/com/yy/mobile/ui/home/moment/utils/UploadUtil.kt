/*
 * Uploads local images to object storage using temporary credentials fetched for each batch, and
 * returns width, height and URL metadata for the pictures. upload asks reqOssInfo for a config
 * sized to the file count. decodeBitmap then pairs each path by index with the returned file
 * objects to build the PicInfo list. One lazy Maybe per file object puts the file through a new
 * client, with retries handled by RetryHandler. zip waits for all of them before emitting the list
 * on the main thread. Every client shares the singleton's single ClientConfiguration.
 */
package com.yy.mobile.ui.home.moment.utils

import android.graphics.BitmapFactory

import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.yy.mobile.GarvaToApp
import com.yy.mobile.http2.HttpRequest
import com.yy.mobile.util.FP
import com.yy.mobile.util.log.MLog
import com.yy.mobile.util.retry.RetryHandler
import com.yy.spf.proto.SpfAsyncdynamic.FileObj
import com.yy.spf.proto.SpfAsyncdynamic.OssStsConfig
import com.yy.spf.proto.SpfAsyncdynamic.PicInfo
import com.garvato.business.moment.MomentCoreApi
import com.garvato.common.core.CoreManager

import io.reactivex.Maybe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.FileNotFoundException

/**
 * Instances come only from getInstance. The holder object is initialized on first access, so the
 * single instance and its conf are created lazily.
 */
class UploadUtil private constructor() {

    private val conf: ClientConfiguration = ClientConfiguration()

    private object UploadInstance {
        val mInstance = UploadUtil()
    }

    init {
        // 连接超时，15秒。
        conf.connectionTimeout = 15 * 1000
        // socket超时，15秒。
        conf.socketTimeout = 15 * 1000
        // 最大并发请求数，5个。
        conf.maxConcurrentRequest = 5
        // 失败后最大重试次数，2次。
        conf.maxErrorRetry = 2
    }

    companion object {
        private const val TAG = "UploadUtil"
        fun getInstance() = UploadInstance.mInstance
    }

    /**
     * Decodes only the bounds, so no pixel memory is allocated, and pairs path i with fileObjs[i].
     * It throws at the first path that is missing or has no matching file object. Extra file
     * objects are ignored. For example, with 3 existing paths and 2 objects, the third path throws
     * IndexOutOfBoundsException after two entries have been built.
     */
    internal fun decodeBitmap(path: List<String>, fileObjs: List<FileObj>): ArrayList<PicInfo> {
        val picInfos = arrayListOf<PicInfo>()

        path.forEachIndexed { index, imgPath ->
            val picFile = File(imgPath)
            if (picFile.exists()) {
                val options = BitmapFactory.Options()
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(picFile.path, options)
                if (fileObjs.size > index) {
                    picInfos.add(PicInfo.newBuilder()
                            .setHeight(options.outHeight)
                            .setWidth(options.outWidth)
                            .setPicUrl(fileObjs.get(index).url)
                            .build())
                } else {
                    throw IndexOutOfBoundsException("所选文件数与请求oss配置的fileSize不匹配")
                }
            } else {
                throw FileNotFoundException("所选图片未找到")
            }
        }

        return picInfos
    }

    /**
     * The requested config must hold one file object per file. The two string arguments are passed
     * as they stand.
     */
    private fun reqOssInfo(fileCount: Int): Maybe<OssStsConfig> {
        return CoreManager.getCore(MomentCoreApi::class.java)
                .getOssStsConfig("syyy", "", fileCount)
    }

    /**
     * 上传
     * @param filePath 待上传文件路径数据集
     * @return [PicInfo] 列表，filePath 为空时返回 null
     */
    fun upload(filePath: List<String>): Maybe<ArrayList<PicInfo>>? {

        // An empty list yields null rather than a Maybe, so callers must check for null.
        if (FP.empty(filePath)) return null

        val picInfos = arrayListOf<PicInfo>()

        // An exception thrown by decodeBitmap inside flatMap becomes the error of the returned
        // Maybe, before any upload starts.
        return reqOssInfo(filePath.size)
                .flatMap { ossConfig ->

                    picInfos.addAll(decodeBitmap(filePath, ossConfig.fileObjsList))
                    var observables: MutableList<Maybe<String>> = mutableListOf()

                    // Each Maybe is lazy: nothing is uploaded until zip subscribes to it.
                    ossConfig.fileObjsList.forEachIndexed { index, fileObj: FileObj ->
                        var oss = Maybe.create<String> { ossEmitter ->
                            val putObjectRequest = PutObjectRequest(ossConfig.bucket, fileObj.fileName, filePath[index])
                            val credentialProvider = OSSStsTokenCredentialProvider(ossConfig.accessKeyId, ossConfig.accessKeySecret, ossConfig.securityToken);
                            // A new client is built for each file and each attempt, and all of
                            // them share conf, with its 15 s timeouts and at most 2 SDK retries.
                            val client = OSSClient(GarvaToApp.gContext, ossConfig.endpoint, credentialProvider, conf)

                            try {
                                // putObject blocks, which is why the Maybe is subscribed on the io
                                // scheduler.
                                client.putObject(putObjectRequest)
                                MLog.info(TAG, "upload file success, file path: " + filePath.get(index))
                                ossEmitter.onSuccess(fileObj.url)
                                // A Maybe is already terminated after onSuccess, so this
                                // onComplete has no effect.
                                ossEmitter.onComplete()
                            } catch (e: ClientException) {
                                // 本地异常如网络异常等。
                                MLog.info(TAG, "upload file fail caused by ClientException, file path: " + filePath.get(index));
                                ossEmitter.onError(e)
                            } catch (e: ServiceException) {
                                MLog.info(TAG, "upload file fail caused by ServiceException, file path: " + filePath.get(index));
                                // The original ServiceException is dropped and replaced by a
                                // ServerException with code 500.
                                ossEmitter.onError(HttpRequest.ServerException("OSS server exception， should retry", 500))
                            } catch (e: Exception) {
                                ossEmitter.onError(e)
                            }
                        }
                                .subscribeOn(Schedulers.io())
                                .retryWhen(RetryHandler(3, filePath[index]))

                        observables.add(oss)
                    }

                    // zip emits the picInfos list built by decodeBitmap only after every upload
                    // succeeds. The uploaded URLs it receives are discarded, and the first error
                    // fails the whole batch.
                    Maybe.zip(observables, { picInfos })
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }
}
