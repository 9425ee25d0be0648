;; Does the host's part and no more: Clojure's own `proxy`, called in clj-http's namespaces,
;; loads this project's compiled classes by name and hands each its fn map.
;; Run: mvn -q compile exec:java -Dexec.mainClass=clojure.main -Dexec.args=example/proxies.clj

(ns clj-http.core
  (:import (java.io ByteArrayInputStream FilterInputStream)
           (java.net URI)
           (org.apache.http.client.methods HttpEntityEnclosingRequestBase)
           (org.apache.http.cookie CookieOrigin)
           (org.apache.http.entity StringEntity)
           (org.apache.http.impl.cookie BrowserCompatSpec)
           (org.apache.http.message BasicHeader)))

;; 1. A request with a body for any method: the method's name comes from a fn.
(let [request (proxy [HttpEntityEnclosingRequestBase] []
                (getMethod [] "PATCH"))]
  (.setURI request (URI. "http://localhost/items/1"))
  (.setEntity request (StringEntity. "name=new"))
  (println (class request))
  (println "  request line:" (str (.getRequestLine request))))

;; 2. A response body stream whose close runs a fn.
(let [closed (atom false)
      stream (proxy [FilterInputStream] [(ByteArrayInputStream. (.getBytes "response body" "UTF-8"))]
               (close [] (reset! closed true)))
      body (String. (.readAllBytes stream) "UTF-8")]
  (.close stream)
  (println (class stream))
  (println "  read:" body "- close ran:" @closed))

;; 3. A cookie spec whose validate accepts any cookie, even one for another domain.
(let [spec (proxy [BrowserCompatSpec] []
             (validate [cookie origin]))
      origin (CookieOrigin. "example.com" 80 "/" false)
      cookie (first (.parse spec (BasicHeader. "Set-Cookie" "id=42; Domain=other.org; Path=/") origin))]
  (.validate spec cookie origin)
  (println (class spec))
  (println "  validated:" (str cookie)))

(ns clj-http.conn-mgr
  (:import (org.apache.http.conn.ssl SSLSocketFactory TrustStrategy)))

;; 4. An SSL socket factory that trusts any certificate.
(let [factory (proxy [SSLSocketFactory] [(reify TrustStrategy (isTrusted [_ chain auth-type] true))])]
  (println (class factory))
  (println "  hostname verifier:" (str (.getHostnameVerifier factory))))
