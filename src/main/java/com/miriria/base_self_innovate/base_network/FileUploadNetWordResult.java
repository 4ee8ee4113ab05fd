package com.miriria.base_self_innovate.base_network;

/**
 * The backend's answer to a file upload: code 1000 is success and data is the URL of the stored file.
 */
public class FileUploadNetWordResult extends NetWordResult {
}
