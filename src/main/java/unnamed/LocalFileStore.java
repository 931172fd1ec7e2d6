/*
 * Saves and reads bitmaps and raw bytes as named files in directories taken from
 * ApplicationTop.getContext(). Every read and write method is synchronized on the instance, so
 * calls on one store run one at a time; getFile itself is not synchronized. Failures are reported
 * by return value rather than thrown: save methods print the stack trace and return false, and
 * load methods return null. Only saveBitmap can target the external cache directory; contains,
 * loadBitmap and the byte methods use the internal files directory.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.miravan.bandit.application.ApplicationTop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LocalFileStore {

    public final synchronized boolean contains(String name){
        // Looks only in the internal files directory, so a bitmap saved with external set to true
        // is not found here.
        return getFile(name, false).exists();
    }

    public final synchronized boolean saveBitmap(String name, Bitmap bitmap, boolean external){
        File file = getFile(name, external);
        try{
            // Creating the file first lets a failed creation return false before any stream opens;
            // if the file already exists, the stream below overwrites it.
            if(!file.exists()){
                if(!file.createNewFile()){
                    return false;
                }
            }
            try(FileOutputStream fileOutputStream = new FileOutputStream(file)){
                // Written as PNG; try-with-resources closes the stream even if compress throws.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            }
        }catch(IOException e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public final synchronized Bitmap loadBitmap(String name){
        Bitmap bitmap = null;
        File file = getFile(name, false);
        try{
            if(file.exists()){
                // openFileInput reads from the app's files directory, the same place getFile(name,
                // false) checked, and a stream that cannot be decoded leaves bitmap null.
                InputStream inputStream = ApplicationTop.getContext().openFileInput(name);
                bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
            }
        }catch(Exception e){
            // Any exception, whether opening, decoding or closing, is only printed; the method
            // returns whatever bitmap was decoded, or null if none.
            e.printStackTrace();
        }
        return bitmap;
    }

    public final synchronized boolean saveBytes(String name, byte[] data){
        File file = getFile(name, false);
        try{
            if(!file.exists()){
                if(!file.createNewFile()){
                    return false;
                }
            }
            // openFileOutput with MODE_PRIVATE replaces the content of the same files-directory
            // entry that was checked and created above.
            try(FileOutputStream fileOutputStream = ApplicationTop.getContext().openFileOutput(name, Context.MODE_PRIVATE)){
                logMessage("Write File: " + name);
                fileOutputStream.write(data);
            }
        }catch(IOException e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    public final synchronized byte[] loadBytes(String name){
        byte[] data = null;
        File file = getFile(name, false);
        // A missing file skips reading and returns null; an IOException while reading also leaves
        // the result null.
        if(file.exists()){
            try{
                FileInputStream fileInputStream = ApplicationTop.getContext().openFileInput(name);
                if(fileInputStream != null){
                    byte[] read = readStream(fileInputStream);
                    fileInputStream.close();
                    logMessage("Read File: " + name);
                    data = read;
                }
            }catch(IOException e){
                e.printStackTrace();
            }
        }
        return data;
    }

    /**
     * Resolves the file in the app's files directory, or in the external cache directory
     * @param name The name to load
     * @param external If true this file is in the external cache directory (NON-PRIVATE)
     * @return the resolved file
     */
    public final File getFile(String name, boolean external){
        // getExternalCacheDir can return null when external storage is unavailable, and new
        // File(null, name) then resolves name as a plain path.
        if(external){
            return new File(ApplicationTop.getContext().getExternalCacheDir(), name);
        }else{
            return new File(ApplicationTop.getContext().getFilesDir(), name);
        }
    }

    /*
    * Ingest data from an input stream to a byte array
    */
    private byte[] readStream(InputStream stream) throws IOException{
        ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];

        int len;
        // Reads in 1 KB chunks until read returns -1, writing only len bytes each time because the
        // last read may fill the buffer only partly.
        while((len = stream.read(buffer)) != -1){
            bytestream.write(buffer, 0, len);
        }
        // The stream is left open; closing it is the caller's job.
        return bytestream.toByteArray();
    }

    private void logMessage(String message) {
        Logger.verbose("FileWriterLocal", message);
    }

}
